package com.brineno.mymetro.list;

/** Station row of the stations list.
 * 
 *
 */
public final class StationItem extends StationRow{

	/**
	 * Shown as the row text and returned to the caller when clicked.
	 */
	String name;
		
	public StationItem(String name) {
	
			this.name=name;
	}
}
