package com.ralvilia.core.ui.process;

import javax.swing.JPanel;

/**
 * A plugin's panel in the 300 pixel column beside a package's URL table (see
 * Plugin.getThirdPartyProcesses).
 */
public class ThirdProcessPanel extends JPanel {
}
