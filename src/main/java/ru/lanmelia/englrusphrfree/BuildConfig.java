package ru.lanmelia.englrusphrfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
