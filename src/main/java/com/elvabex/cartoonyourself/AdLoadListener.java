package com.elvabex.cartoonyourself;

class AdLoadListener implements com.facebook.ads.o {
	final CartoonYourselfActivity activity;
	final com.facebook.ads.h ad;
	AdLoadListener(CartoonYourselfActivity activity, com.facebook.ads.h ad){ this.activity = activity; this.ad =ad; }
	
	/**
	 * Only this one-argument callback acts; the others are empty.
	 */
	public void a(com.facebook.ads.a_2 loadedAd) {
		ad.b();
	}

	public void a(com.facebook.ads.a_2 arg0, com.facebook.ads.c arg1) {}

	public void b(com.facebook.ads.a_2 arg0) {}

	public void c(com.facebook.ads.a_2 arg0) {}

	public void d(com.facebook.ads.a_2 arg0) {}
}
