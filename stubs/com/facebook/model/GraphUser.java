// Stands in for the Facebook SDK's GraphUser: a Facebook account.
package com.facebook.model;

public interface GraphUser extends GraphObject {
	String getId();

	String getName();
}
