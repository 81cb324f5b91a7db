package com.ralvilia.app.ui.main.jobs;

/**
 * Options for editing a job package, passed as the first parameter of the EDIT action. MainFrame
 * hands it to JobPackageActions.editJobPackage; no option is defined yet.
 */
public class JobPackageOptions {
}
