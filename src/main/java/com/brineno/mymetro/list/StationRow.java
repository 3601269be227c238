package com.brineno.mymetro.list;

/** Base type of the rows of the stations list. */
public abstract  class StationRow {

}
