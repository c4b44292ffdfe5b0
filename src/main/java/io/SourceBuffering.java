package io;

public final class SourceBuffering {}
