/*
 * Checked startup failure with a flag that tells whether it is fatal; the flag defaults to false.
 */
package com.ralvilia.app.startup;

public class StartupException extends Exception
{
	
	private boolean fatal = false;
	
	public StartupException(boolean fatal, String message, Throwable e)
	{
		super(message, e);
		this.fatal = fatal;
	}
	
	public boolean isFatal()
	{
		return fatal;
	}
}
