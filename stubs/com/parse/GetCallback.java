// Stands in for the Parse SDK's GetCallback: the answer to a fetch.
package com.parse;

public abstract class GetCallback<T extends ParseObject> {
	public abstract void done(T object, ParseException e);
}
