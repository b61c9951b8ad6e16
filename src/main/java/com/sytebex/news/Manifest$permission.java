package com.sytebex.news;
