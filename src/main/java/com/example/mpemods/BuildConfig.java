package com.example.mpemods;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "minecraft.mk.mods.z3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "z3_sirenv2";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "2.0.5";
}
