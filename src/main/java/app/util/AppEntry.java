/*
 * Holds the details of one entry (name, location, description, author, icon, size, timestamp) and
 * sorts entries by name, with newer entries first among equal names.
 */
package app.util;

import android.graphics.drawable.Drawable;

public class AppEntry implements Comparable<AppEntry> {
	public String name;
	public String path;
	public String url;
	
	public String description;
	public String author;	
	public Drawable icon;
	
	public int width;
	public int height;
	
	public long timestamp;

	@Override
	public int compareTo(AppEntry another) {
		if(name.compareTo(another.name)==0){
			if(timestamp<another.timestamp)
				return 1;
			else if(timestamp==another.timestamp)
				return 0;
			else 
				return -1;
		}
		else
		return name.compareTo(another.name);
	}
	public AppEntry(){
		
	}
	public AppEntry(String n,int w,int h){
		name=n;
		width=w;
		height=h;
		
	}
	
}
