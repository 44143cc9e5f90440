package com.dortano;

/**
 * Empty resource holder class with no constants.
 */
public final class R$integer {}
