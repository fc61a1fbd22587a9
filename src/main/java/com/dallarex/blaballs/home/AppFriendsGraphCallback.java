/*
 * Handles a Graph API reply whose data array lists people. Each entry with an id and a name
 * becomes a FacebookFriend flagged true, with a picture URL when picture.data.url is present. The
 * collected ids then drive a Parse user query, and AppFriendsMatchCallback carries the list on
 * from there. A reply with no graph object instead shows a non-cancelable dialog whose OK button
 * logs out through AppFriendsLoginDialogListener.
 */
package com.dallarex.blaballs.home;

import android.app.AlertDialog;
import android.os.Bundle;

import com.facebook.Request.Callback;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.logic.FacebookFriend;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppFriendsGraphCallback implements Callback 
{
	final HomeActivity activity;
	/**
	 * Reused by AppFriendsMatchCallback as the parameters of its follow-up /me/invitable_friends
	 * request.
	 */
	final Bundle params;
	/**
	 * Not called here; InvitableFriendsGraphCallback calls its onLoaded at the end of the chain.
	 */
	final OnLoadListener callback;
	
	AppFriendsGraphCallback(HomeActivity activity, Bundle params, OnLoadListener callback)
	{
		this.activity = activity;
		this.params = params;
		this.callback = callback;
	}
	
	@Override
    public void onCompleted(Response response) 
	{
        try
        {
        	ArrayList<FacebookFriend> list = new ArrayList<FacebookFriend>();
        	
            GraphObject graphObject = response.getGraphObject();
            
            if (graphObject != null)
            {            	
	            JSONObject jso = graphObject.getInnerJSONObject();
	            JSONArray arr = jso.getJSONArray("data");
	            
	            for (int i=0; i<arr.length(); i++)            
	            {
	                JSONObject jsonFbUser = arr.getJSONObject(i);
	     
	                // Entries missing an id or a name are skipped rather than failing the whole
	                // reply.
	                if (jsonFbUser.has("id") && jsonFbUser.has("name"))
	                {
	                	// Stays empty when any level of picture.data.url is absent, so every
	                	// friend gets a non-null URL.
	                	String url = "";
	                	
	                	if (jsonFbUser.has("picture"))
	                	{
	                		JSONObject picture = jsonFbUser.getJSONObject("picture");
	                		
	                		if (picture.has("data"))
	                		{
	                			JSONObject data = picture.getJSONObject("data");
	                			
	                			if (data.has("url"))
	                			{
	                				url = data.getString("url");
	                			}
	                		}
	                	}
	                	
	                    list.add(new FacebookFriend(jsonFbUser.getString("id"), jsonFbUser.getString("name"), true, url));
	                }
	            }
	            
	            ArrayList<String> facebookIds = new ArrayList<String>();
	            
	            for (FacebookFriend friend : list)
	            {
	            	facebookIds.add(friend.id);
	            }
	            
	            // Matches Parse users whose facebookId equals any collected id; the query is sent
	            // even when no ids were collected.
	            ParseQuery<ParseUser> userQuery = ParseUser.getQuery();
	            userQuery.whereContainedIn("facebookId", facebookIds);	
				userQuery.findInBackground(new AppFriendsMatchCallback(this, list));
			}
            else
            {
	            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

	            builder.setMessage(activity.getString(R.string.si_e_verificato_un_errore_facebook_effettua_login))
	                .setCancelable(false)
	                .setPositiveButton("OK", new AppFriendsLoginDialogListener(this));

	            AlertDialog alert = builder.create();

	            alert.show();
            }
        }
        catch (JSONException e)
        {
            // A malformed reply is only logged: no dialog appears and the chain stops here.
            e.printStackTrace();
        }
    }		
}
