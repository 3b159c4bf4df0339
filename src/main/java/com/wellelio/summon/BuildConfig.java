package com.wellelio.summon;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
