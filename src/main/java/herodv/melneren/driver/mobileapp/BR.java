package herodv.melneren.driver.mobileapp;

/** Data-binding property ids of the app. The layouts' variables are set by their raw ids. */
public class BR {
  public static final int _all = 0;
}
