import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.python.util.PythonInterpreter;
import org.solvelin.andami.PluginsLocator;
import org.solvelin.app.ApplicationLocator;

/** A module class run on its own, as by java -cp ... actions$py, in a host of its own. */
public class ModuleRunTest {
    @Test
    public void moduleClassesRunOnTheirOwnRegisterNothing() throws Exception {
        actions$py.main(new String[0]);
        selectduplicates$py.main(new String[0]);
        assertNull(PluginsLocator.getActionInfoManager().getAction("selection-table-select-duplicatesnofirst"));
        assertTrue(ApplicationLocator.getManager().getMenus().isEmpty());
        assertTrue(new PythonInterpreter().eval(
                "'org.solvelin.h2spatial.app.mainplugin' in __import__('solvelin.uselib').uselib.usedPlugins")
                .__nonzero__());
    }
}
