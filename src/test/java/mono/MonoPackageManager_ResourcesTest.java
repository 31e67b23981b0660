/*
 * Checks the shape of the assembly list: the first name appears once, the second once per distinct
 * name, and every other name exactly four times.
 */
package mono;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

/** The assembly list that the runtime reads at start. */
public class MonoPackageManager_ResourcesTest
{
	@Test
	public void assemblyListHasTheAppFirstAndNoDependencies ()
	{
		String[] assemblies = MonoPackageManager_Resources.Assemblies;
		assertEquals (673, assemblies.length);
		Map<String, Integer> counts = new HashMap<> ();
		for (String name : assemblies)
			counts.merge (name, 1, Integer::sum);
		assertEquals (136, counts.size ());
		// Worked count: 1 + 136 + 134 × 4 = 673 entries.
		assertEquals (1, (int) counts.remove (assemblies [0]));
		assertEquals (136, (int) counts.remove (assemblies [1]));
		for (Map.Entry<String, Integer> e : counts.entrySet ())
			assertEquals (e.getKey (), 4, (int) e.getValue ());
		assertNotNull (MonoPackageManager_Resources.Dependencies);
		assertEquals (0, MonoPackageManager_Resources.Dependencies.length);
	}
}
