/*
 * Runs a fixed list of eight startup steps one at a time, from core setup through resources,
 * plugins, modules, docs, UI and configuration to the UI components. A caller loops while hasNext
 * is true, can read getNextName to label the coming step, then calls runNext. currentIndex starts
 * at -1 and each runNext moves it forward by one, so it always points at the last step started.
 */
package com.ralvilia.app.startup;

import com.ralvilia.app.startup.step.ConfigurationStep;
import com.ralvilia.app.startup.step.CoreStep;
import com.ralvilia.app.startup.step.DocsStep;
import com.ralvilia.app.startup.step.ModulesStep;
import com.ralvilia.app.startup.step.PluginsStep;
import com.ralvilia.app.startup.step.ResourcesStep;
import com.ralvilia.app.startup.step.UIComponentsStep;
import com.ralvilia.app.startup.step.UIStep;

import java.util.ArrayList;
import java.util.List;

public class StartupSequence {

	private List<StartupStep> steps = null;
	private int stepCount = 0;
	private int currentIndex = -1;
	
	public StartupSequence()
	{
		steps = new ArrayList<StartupStep>(8);
		steps.add(new CoreStep("core"));
		steps.add(new ResourcesStep("resources"));
		steps.add(new PluginsStep("plugins"));
		steps.add(new ModulesStep("modules"));
		steps.add(new DocsStep("docs"));
		steps.add(new UIStep("UI"));
		steps.add(new ConfigurationStep("configuration"));
		steps.add(new UIComponentsStep("UI components"));
		
		stepCount = steps.size();
		currentIndex = -1;
	}
	
	public boolean hasNext()
	{
		// With eight steps stepCount is 8, so this stays true while currentIndex is below 7, that
		// is until the last step has been started.
		return (currentIndex < (stepCount-1));
	}
	
	public int getStepCount()
	{
		return steps.size();
	}
	
	public String getNextName()
	{
		// Reads the step after currentIndex without moving the index; if hasNext is false this
		// asks for index 8 and the ArrayList get throws IndexOutOfBoundsException.
		return steps.get(currentIndex + 1).getName();
	}
	
	public void runNext() throws StartupException
	{
		// The index moves before the step runs, so after a non-fatal StartupException the loop
		// goes on with the following step.
		currentIndex++;
		steps.get(currentIndex).run();
	}
}
