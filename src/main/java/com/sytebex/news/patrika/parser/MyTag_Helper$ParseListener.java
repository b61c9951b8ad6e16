package com.sytebex.news.patrika.parser;

public abstract interface MyTag_Helper$ParseListener
{
  public abstract void onHomeParsingCompleted(boolean paramBoolean);
}
