// Stand-in for AdMob's AdRequest (the real ad service is not part of this project): an empty
// request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
