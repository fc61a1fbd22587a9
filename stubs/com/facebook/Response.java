// Stands in for the Facebook SDK's Response: a Graph API answer.
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
	final GraphObject graphObject;

	Response(GraphObject graphObject) {
		this.graphObject = graphObject;
	}

	// null on error (e.g. no open session)
	public GraphObject getGraphObject() {
		return graphObject;
	}
}
