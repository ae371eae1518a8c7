package com.privoro.seaeyes.utils;

public final class PlaceholderUtils2 {
}
