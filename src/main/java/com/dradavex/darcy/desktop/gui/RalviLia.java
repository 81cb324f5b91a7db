/*
 * Application entry point that allows only one running instance, prepares the splash screen, and
 * runs the startup sequence one step at a time. Each step updates a status line and a progress bar
 * on the splash, and the GUI is then queued on the Swing event thread. The splash handle, its
 * graphics, the two drawing rectangles and the step count are static state that loadSplash and
 * loadApplication set. loadSplash must run before any drawing, and stepCount must be set before
 * drawProgress runs. Both draw methods return early when there is no splash, so startup also works
 * without one.
 */
package com.dradavex.darcy.desktop.gui;

import com.ralvilia.app.SingleInstance;
import com.ralvilia.app.startup.StartupException;
import com.ralvilia.app.startup.StartupSequence;
import com.ralvilia.app.ui.dialogs.message.error.ErrorBaseDialog;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application starter class.
 */
public class RalviLia {

	/**
	 * Null when the JVM was started without a splash image; every drawing method checks this
	 * before using graphics.
	 */
	private static java.awt.SplashScreen splash = null;
	/**
	 * Computed in loadSplash from the splash size; the status text is cleared and drawn inside
	 * textBounds, and the bar inside progressBounds.
	 */
	private static Rectangle2D.Double textBounds, progressBounds;
	private static java.awt.Graphics2D graphics = null;
	private static final java.awt.Color progressColor = new java.awt.Color(99, 198, 174);
	private static java.awt.Dimension splashSize;
	/**
	 * Total number of startup steps; drawProgress divides by ten times this value.
	 */
	private static int stepCount = 0;
	static final Log log = LogFactory.getLog(RalviLia.class);
	
	/**
	 * Application starter.
	 *
	 * @param args no parameter expected
	 */
	public static void main (String[] args) {
		
		// Single instance check
		boolean firstInstance = SingleInstance.isFirstInstance();
		// A second instance sets the system look and feel only for its error dialog, then exits
		// with status 0.
		if (!firstInstance) {
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) { 
				// Nothing
			}
			ErrorBaseDialog.showMessage("Another instance of Examplesoft Darcy is already running.", null);
			System.exit(0);
		}
		// Reached only by the first instance, because System.exit does not return.
		SingleInstance.setListener(new NoopCallback());
	
		
		// load splash
		loadSplash();
		
		// start application
		try {
			// Any exception that escapes startup is logged and ends the process with status 1.
			loadApplication();
		} catch(Exception ex) {
			log.fatal(ex.getMessage(), ex);
			
			System.err.println("Examplesoft Darcy has failed starting. Check log for more details.");
			System.exit(1);
		}
		
		// The splash closes after the GUI has only been queued, so the frame may not be visible
		// yet.
		if (splash != null) {
			splash.close();
		}
	}
	
	/**
	 * Prepares the splash screen.
	 */
	public static void loadSplash () {
		splash = java.awt.SplashScreen.getSplashScreen();
		// The font is registered before any splash text is drawn.
		loadFont();
		if (splash != null) {
			splashSize = splash.getSize();
			final int height = splashSize.height;
			int width = splashSize.width;
			// Status band starts 154 px from the left at 60% of the height, is 40% of the width
			// wide and 20 px high; for a 400x300 splash it is y=180, width 160.
			textBounds = new Rectangle2D.Double(154, height * 0.60, width * 0.4, 20);
			// Bar starts 4 px from the left at 70% of the height, is width-10 wide and 5 px high;
			// for 400x300 that is y=210, width 390.
			progressBounds = new Rectangle2D.Double(4, height * 0.70, width - 10, 5);
			graphics = splash.createGraphics();
			drawCopyright();
			Font font = new Font("PT Sans", Font.PLAIN, 15);
			graphics.setFont(font);
		}
	}
	
	/**
	 * Draw copyright on splash.
	 */
	private static void drawCopyright () {
		Font font = new Font("PT Sans", Font.PLAIN, 11);
		graphics.setFont(font);
		graphics.setPaint(java.awt.Color.BLACK);
		// Baseline sits 5 px above the bottom edge of the splash.
		graphics.drawString("Copyright 2015 Examplesoft", 145, splashSize.height - 5);
		splash.update();
	}
	
	/**
	 * Loads UI font.
	 */
	private static void loadFont () {
		final GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        try {
        	String fontResource = "/drof.ttf";
        	try (InputStream in = RalviLia.class.getResourceAsStream(fontResource)) {
        		// Registering the font lets later Font lookups by family name find it; format or
        		// I/O errors leave it unregistered.
        		ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, in));
        	}
        } catch (final FontFormatException |IOException ex) {
        	// font stays unregistered
        }
	}
	
	/**
	 * Draws loading status in splash.
	 *
	 * @param message message to be displayed.
	 */
	public static void drawStatus (final String message) {
		
		if (splash == null) return;
		
		// The band is filled white and flushed first so the previous status text is erased.
		graphics.setPaint(java.awt.Color.WHITE);
		graphics.fill(textBounds);
		splash.update();
		graphics.setPaint(java.awt.Color.BLACK);
		// Rough centering that assumes 4 px per character, shifted 10 px left; width 400 and
		// "Loading..." (10 chars) give (400-40)/2-10 = 170.
		int left = (int) ((splashSize.width - message.length() * 4) / 2d) - 10;
		graphics.drawString(message, left, (int) textBounds.getY() + 14);
		splash.update();
	}
	
	/**
	 * Draws progress into splash image.
	 *
	 * @param progress progress, ten units per completed step
	 */
	public static void drawProgress (int progress) {
		
		if (splash == null) return;
		
		java.awt.Color bgColor = new java.awt.Color(144, 144, 144);
		
		// The whole bar is repainted grey before the filled part is drawn.
		graphics.setPaint(bgColor);
		graphics.fill(progressBounds);
		graphics.setPaint(bgColor);
		graphics.draw(progressBounds);
		int x1 = (int) progressBounds.getMinX();
		int y1 = (int) progressBounds.getMinY();
		int width = (int) progressBounds.getWidth();
		int height = (int) progressBounds.getHeight();
		// Ten units per step, so the bar is full at progress = stepCount*10; with 5 steps, width
		// 390 and progress 20, the filled width is 20*390/50 = 156.
		int curWidth = progress * width / (stepCount * 10);
		graphics.setPaint(progressColor);
		// One extra pixel of height covers the bottom edge of the outline drawn by draw().
		graphics.fillRect(x1, y1, curWidth, height + 1);
		splash.update();
	}

	/**
	 * Runs the startup sequence and then starts the GUI.
	 *
	 */
	public static void loadApplication () throws Exception {
		
		log.info("\r\n\r\nStarting Examplesoft Darcy ...");
		log.info("JVM Memory Usage: "+Runtime.getRuntime().totalMemory() / 1024 / 1024+" MB.");
		log.info("JVM Max Memory Usage: "+Runtime.getRuntime().maxMemory() / 1024 / 1024+" MB.");
		log.info("Start loading application...");
		drawStatus("Loading...");
		
	
		// Counts steps that ran, including those that ended in a non-fatal error.
		int step = 0;
		
		final StartupSequence startup = new StartupSequence();
		// Must be set before the first drawProgress, which divides by it.
		stepCount = startup.getStepCount();
		drawProgress(0);
		
		while (startup.hasNext()) {
			drawStatus("Loading "+startup.getNextName()+"...");
			log.info("Loading "+startup.getNextName()+"...");
			try {
				startup.runNext();
			} catch (final StartupException ex) {
				// A fatal StartupException is rethrown unchanged and ends startup in main; a
				// non-fatal one is only logged, and the loop goes on.
				if (ex.isFatal()) {
					throw ex;
				} else {
					log.error(ex.getMessage());
				}
			}  catch (Exception ex) {
				log.error(ex.getMessage());
				// Other errors are logged here and rethrown with their cause, which ends startup in
				// main.
				throw new Exception(ex);
			}
			// Progress also advances after a logged non-fatal error.
			step++;
			drawProgress(step * 10);
		}
		log.info("Finished loading application.");	
		
		// start application gui
		EventQueue.invokeLater(new GuiStarter());
	}


}
