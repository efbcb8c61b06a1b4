/*
 * Captures what test code prints. The first run swaps System.out for a UTF-8 buffer, calls the
 * action and restores the original stream in finally, even when the action throws, then returns
 * the buffer as text. The second run feeds each console line to the server in order inside that
 * capture.
 */
package eu.lordeto.adventscalendar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

/**
 * Runs the stand-in server's console lines and returns what they print.
 */
class Console {
	
	static String run(Callable<?> action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			action.call();
		} finally {
			System.setOut(out);
		}
		// If the action throws, the exception leaves after the restore and the captured text is
		// not returned.
		return printed.toString("UTF-8");
	}
	
	static String run(CraftServer server, String... lines) throws Exception {
		return run(() -> {
			for (String line : lines) server.console(line);
			return null;
		});
	}

}
