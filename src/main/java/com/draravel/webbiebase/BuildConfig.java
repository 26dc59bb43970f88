package com.draravel.webbiebase;

public final class BuildConfig {
}
