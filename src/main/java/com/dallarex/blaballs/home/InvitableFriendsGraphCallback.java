/*
 * Parses a Graph reply listing people into FacebookFriend objects flagged false, with a picture
 * URL taken from picture.data.url when present. It sorts them by name and appends them to the
 * activity's invitable friends adapter. The activity and the load listener are reached through
 * AppFriendsMatchCallback and its AppFriendsGraphCallback parent. A reply without a graph object
 * shows a non-cancelable dialog whose OK button logs out, and the listener is not called.
 */
package com.dallarex.blaballs.home;

import android.app.AlertDialog;

import com.facebook.Request.Callback;
import com.facebook.Response;
import com.facebook.model.GraphObject;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.logic.FacebookFriend;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of the friends load: fills the invitable friends adapter, then reports completion.
 */
class InvitableFriendsGraphCallback implements Callback
{
	final AppFriendsMatchCallback parent;
	
	InvitableFriendsGraphCallback(AppFriendsMatchCallback parent)
	{
		this.parent = parent;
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
	     
	                // Entries without an id or a name are skipped.
	                if (jsonFbUser.has("id") && jsonFbUser.has("name"))
	                {
	                	// Stays empty when any level of picture.data.url is missing.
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
	                	
	                    list.add(new FacebookFriend(jsonFbUser.getString("id"), jsonFbUser.getString("name"), false, url));
	                }
	            }
	            
				// Sorted on its own; these friends are not merged with the app friends list.
				Collections.sort(list, new FriendComparator(parent.parent.activity));
					
				for (FacebookFriend friend : list)
				{
					parent.parent.activity.invitableFriendsAdapter.add(friend);
				}
				
				parent.parent.activity.invitableFriendsAdapter.notifyDataSetChanged();
	            
	            parent.parent.callback.onLoaded();
			}
            else
            {
	            AlertDialog.Builder builder = new AlertDialog.Builder(parent.parent.activity.context);

	            builder.setMessage(parent.parent.activity.getString(R.string.si_e_verificato_un_errore_facebook_effettua_login))
	                .setCancelable(false)
	                .setPositiveButton("OK", new InvitableFriendsLoginDialogListener(this));

	            AlertDialog alert = builder.create();

	            alert.show();            	
            }
        }
        catch (JSONException e)
        {
            // Parsing finishes before any adapter change, so a malformed reply leaves the adapter
            // as it was and the listener is not called.
            e.printStackTrace();
        }
    }		
}
