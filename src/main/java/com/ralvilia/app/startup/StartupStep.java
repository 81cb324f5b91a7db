/*
 * Base for named startup steps; each subclass puts its work in run and may throw StartupException.
 */
package com.ralvilia.app.startup;

public abstract class StartupStep
{

	private String name = null;
	
	public StartupStep(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public abstract void run() throws StartupException;

	
}
