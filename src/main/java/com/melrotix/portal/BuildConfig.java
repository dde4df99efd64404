package com.melrotix.portal;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
