package com.renvovia;

public final class R {}
