// Stands in for the Parse SDK's FindCallback: the answer to ParseQuery.findInBackground.
package com.parse;

import java.util.List;

public abstract class FindCallback<T extends ParseObject> {
	public abstract void done(List<T> objects, ParseException e);
}
