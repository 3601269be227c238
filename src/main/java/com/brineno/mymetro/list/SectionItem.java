package com.brineno.mymetro.list;

/** Section header row of the stations list
 * 
 *
 */
public class SectionItem extends StationRow {

	/**
	 * Shown as the header text, as StationList passes it.
	 */
	String sectionName;
	
	public SectionItem(String sectionName)
	{
		this.sectionName=sectionName;
	}
	
}
