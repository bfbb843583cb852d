/*
 * Tests a Python add-on, run through Jython, against stub host singletons that the add-on and the
 * test share. loadAddon makes a table current, adds the label's translation, puts target/classes
 * first on sys.path and runs actions.main() once, and this registers the action, its menu entry,
 * its tool and its icon. Each test then opens a fresh six-row CSV table, makes it current, selects
 * columns in the table's window, and checks the visibility, the enabled state or the selected
 * rows. The interpreter, the action and the locators' managers live for the whole class. A test
 * that swaps actions.selectDuplicates, as holdRuns does, must restore it before it ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.python.core.PyException;
import org.python.util.PythonInterpreter;
import org.solvelin.andami.ActionInfo;
import org.solvelin.andami.PluginsLocator;
import org.solvelin.app.ActionControl;
import org.solvelin.app.ApplicationLocator;
import org.solvelin.app.ApplicationManager;
import org.solvelin.app.project.documents.table.Feature;
import org.solvelin.app.project.documents.table.FeatureSelection;
import org.solvelin.app.project.documents.table.FeatureStore;
import org.solvelin.app.project.documents.table.TableDocument;
import org.solvelin.app.project.documents.table.TableManager;
import org.solvelin.app.project.documents.table.TableWindow;
import org.solvelin.scripting.app.extension.ScriptingExtension;
import org.solvelin.tools.SimpleTaskStatus;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.swing.api.IconTheme.ThemeIcon;
import org.solvelin.tools.swing.api.ToolsSwingLocator;

/**
 * Drives the add-on as the host does: its folder first on sys.path, actions.main(), and the
 * stand-in host holding the current table.
 */
public class AddonTest {
    /**
     * The action's registered name, which is also the icon's key in the current theme.
     */
    private static final String NAME = "selection-table-select-duplicatesnofirst";
    /**
     * Both the translation key and the last part of the menu path.
     */
    private static final String LABEL_KEY = "_Select_all_duplicates_except_the_first";

    /**
     * Shared by the class; each openTable adds a new file to it.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    /**
     * Static because the add-on is loaded once, so module state such as gate and any patched
     * function carries over from one test to the next.
     */
    private static PythonInterpreter python;
    private static ActionInfo action;

    /**
     * The locator always gives the same manager, so this is the application the add-on sees.
     */
    private final ApplicationManager application = ApplicationLocator.getManager();
    private TableDocument table;

    /** A table is current when the add-on registers, so the refreshed menu entry and tool show visible. */
    @BeforeClass
    public static void loadAddon() {
        ApplicationLocator.getManager().setCurrentDocument(
                new TableDocument(new FeatureStore(Arrays.asList("ID"), new ArrayList<String[]>())));
        ToolsLocator.getI18nManager().addTranslation(LABEL_KEY, "Select all duplicates except the first");
        python = new PythonInterpreter();
        // The raw string keeps backslashes in a Windows path from being read as escapes. The
        // threading import is there for the Event in holdRuns.
        python.exec("import sys, threading\n"
                + "sys.path.insert(0, r'" + new File("target/classes").getAbsolutePath() + "')\n"
                + "import actions, selectduplicates\n"
                + "actions.main()\n");
        // Null if main registered nothing; the first test checks this.
        action = PluginsLocator.getActionInfoManager().getAction(NAME);
    }

    /** Repeats in CALLE_TEXT: rows 3, 5 and 6; in TIPO: rows 3 to 6. */
    @Before
    public void openTable() throws Exception {
        // A new file and a new TableDocument for each test, so no selection carries over.
        // TableManager then makes a new window for each table.
        File csv = FOLDER.newFile();
        Files.write(csv.toPath(), Arrays.asList("ID,CALLE_TEXT,TIPO", "1,MAYOR,CALLE", "2,SOL,PLAZA",
                "3,MAYOR,CALLE", "4,LUNA,CALLE", "5,SOL,PLAZA", "6,MAYOR,CALLE"));
        // Rows are numbered 1 to 6 in file order, and every value is text.
        table = TableDocument.open(csv);
        application.setCurrentDocument(table);
    }

    private TableWindow window() {
        // Made on the first call for this table and cached, so repeated calls within a test see
        // the same selected columns.
        return application.getProjectManager().getDocumentManager(TableManager.TYPENAME).getMainWindow(table, null);
    }

    private List<Integer> selectedRows() {
        List<Integer> rows = new ArrayList<>();
        // Store order makes the result ascending row numbers. getSelection is read on each row, so
        // a selection swapped in by setSelection is seen.
        for (Feature row : table.getFeatureStore()) {
            if (table.getFeatureStore().getSelection().isSelected(row)) {
                rows.add(row.getNumber());
            }
        }
        return rows;
    }

    private void waitUntilEnabled() throws InterruptedException {
        // Polls every 20 ms for at most 30 s, so the assert fails rather than the test hanging
        // when the action never comes back.
        long deadline = System.currentTimeMillis() + 30000;
        while (!action.isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue("the run ends and enables the action again", action.isEnabled());
    }

    /** Runs of the action wait on a gate until it opens; returns the gate. */
    private void holdRuns() {
        // The lambda takes the same two arguments as the real function, and gate.wait(30) returns
        // after 30 s even if the gate is never set.
        python.exec("gate = threading.Event()\n"
                + "actions.selectDuplicates = lambda store, attrName: gate.wait(30)\n");
    }

    private void releaseRuns() {
        // The gate opens before the real function is restored, so a held run ends and later runs
        // use the real one.
        python.exec("gate.set()\nactions.selectDuplicates = selectduplicates.selectDuplicates\n");
    }

    @Test
    public void mainRegistersTheActionWithMenuEntryToolAndIcon() throws Exception {
        assertNotNull(action);
        assertEquals("Select all duplicates except the first", action.getText());
        assertEquals(300450200L, action.getPosition());
        List<ActionControl> menus = application.getMenus();
        // Exactly one entry, because main runs once for the whole class.
        assertEquals(1, menus.size());
        assertSame(action, menus.get(0).getAction());
        assertEquals(Arrays.asList("Selection", "_Select_table_duplicates", LABEL_KEY), menus.get(0).getPlace());
        assertTrue(menus.get(0).isVisible());
        List<ActionControl> tools = application.getMainFrame().getTools();
        assertEquals(1, tools.size());
        assertSame(action, tools.get(0).getAction());
        // MainFrame.addTool stores the toolbar first and then the group.
        assertEquals(Arrays.asList("selection-table-duplicates", "selection"), tools.get(0).getPlace());
        assertTrue(tools.get(0).isVisible());
        ThemeIcon icon = ToolsSwingLocator.getIconThemeManager().getCurrent().get(NAME);
        assertEquals("scripting.SelectTableDuplicates", icon.group);
        // registerDefault reads the image from this URL, so it must name an existing file.
        assertTrue(new File(icon.url.toURI()).isFile());
    }

    @Test
    public void visibleOnlyWhileATableIsCurrent() {
        application.setCurrentDocument(null);
        assertFalse(action.isVisible());
        application.setCurrentDocument(table);
        assertTrue(action.isVisible());
    }

    @Test
    public void enabledOnlyWithOneSelectedColumnAndNoRunInProgress() throws Exception {
        // No names clears the column selection.
        window().setSelectedColumns();
        assertFalse(action.isEnabled());
        window().setSelectedColumns("CALLE_TEXT", "TIPO");
        assertFalse(action.isEnabled());
        window().setSelectedColumns("CALLE_TEXT");
        assertTrue(action.isEnabled());
        holdRuns();
        try {
            // Held on the gate, the run stays in progress, so the action reads as disabled. The
            // finally releases the gate so later tests aren't blocked.
            action.execute();
            assertFalse(action.isEnabled());
        } finally {
            releaseRuns();
        }
        waitUntilEnabled();
    }

    @Test
    public void executeSelectsTheLaterRepeatsInTheBackgroundThenEnablesAgain() throws Exception {
        window().setSelectedColumns("CALLE_TEXT");
        action.execute();
        waitUntilEnabled();
        // In CALLE_TEXT, MAYOR is at rows 1, 3 and 6 and SOL at rows 2 and 5, so the later repeats
        // are 3, 5 and 6.
        assertEquals(Arrays.asList(3, 5, 6), selectedRows());
        // A run that fails reading the store enables the action again too.
        python.exec("actions.selectDuplicates = lambda store, attrName: selectduplicates.selectDuplicates(store, 'CALLE')");
        try {
            action.execute();
            waitUntilEnabled();
        } finally {
            python.exec("actions.selectDuplicates = selectduplicates.selectDuplicates");
        }
    }

    @Test
    public void executeRunsNothingOnAnotherCommandOrTwoColumns() throws Exception {
        ScriptingExtension extension = action.getExtension();
        holdRuns();
        try {
            window().setSelectedColumns("CALLE_TEXT");
            // Another command, and then two columns: neither starts a run. A run would block on
            // the gate and leave the action disabled, which the check below would catch.
            extension.execute("selection-table-select-duplicates");
            window().setSelectedColumns("CALLE_TEXT", "TIPO");
            action.execute();
            window().setSelectedColumns("CALLE_TEXT");
            assertTrue("no run is in progress", action.isEnabled());
        } finally {
            releaseRuns();
        }
        assertEquals(Arrays.asList(), selectedRows());
    }

    @Test
    public void selectDuplicatesSelectsTheLaterRepeatsAndCleansUp() {
        // Calls the function directly and synchronously, without the action or a background
        // thread.
        python.set("store", table.getFeatureStore());
        python.exec("selectduplicates.selectDuplicates(store, 'TIPO')");
        // CALLE is at rows 1, 3, 4 and 6, and PLAZA at rows 2 and 5, so the later repeats are 3,
        // 4, 5 and 6.
        assertEquals(Arrays.asList(3, 4, 5, 6), selectedRows());
        assertCleanedUp();
        SimpleTaskStatus status = ToolsLocator.getTaskStatusManager().getLastStatus();
        assertEquals(0, status.getMinValue());
        // The range runs from 0 to the row count, 6.
        assertEquals(6, status.getMaxValue());
    }

    @Test
    public void selectDuplicatesOnAMissingFieldRaisesAndLeavesTheSelection() {
        FeatureStore store = table.getFeatureStore();
        FeatureSelection before = store.createFeatureSelection();
        before.select(store.iterator().next());
        // Installs a selection holding row 1. assertSame below checks that the failed run left
        // this same object in place.
        store.setSelection(before);
        python.set("store", store);
        try {
            python.exec("selectduplicates.selectDuplicates(store, 'CALLE')");
            fail("a missing field raises");
        } catch (PyException expected) {
            // The IllegalArgumentException from Feature.get reaches Java as a PyException carrying
            // its message.
            assertTrue(expected.toString().contains("No field CALLE"));
        }
        assertSame(before, store.getSelection());
        assertCleanedUp();
    }

    private void assertCleanedUp() {
        SimpleTaskStatus status = ToolsLocator.getTaskStatusManager().getLastStatus();
        assertTrue(status.isTerminated());
        // The status leaves the running list only if autoremove was set before terminate.
        assertFalse(ToolsLocator.getTaskStatusManager().getRunning().contains(status));
        // getTemporaryFolder makes the folder if needed, so list() here gives an array, not null.
        assertEquals(0, ToolsLocator.getFoldersManager().getTemporaryFolder().list().length);
    }

    @Test
    public void mainSelectsTheCalleTextDuplicatesOfTheCurrentTable() {
        // No store or field is passed; the result equals the CALLE_TEXT duplicates of the current
        // table.
        python.exec("selectduplicates.main()");
        assertEquals(Arrays.asList(3, 5, 6), selectedRows());
    }
}
