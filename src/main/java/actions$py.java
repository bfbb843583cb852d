/*
 * Registers a host-application scripting action that selects duplicate rows of the current table,
 * keyed on the one column the user has selected. The module body imports the host APIs and the
 * selectDuplicates helper, then binds getWindowOfTable, the extension class, selfRegister and
 * main. main calls selfRegister, which registers an icon, creates and registers the action, and
 * adds it to a menu and a toolbar. At run time isVisible and isEnabled gate the action, and
 * execute hands the work to process on a new thread. An in-process flag on the instance disables
 * the action while that work runs: execute sets it and process clears it.
 */
import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.PyTuple;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(37)
@MTime(1528213121000L)
@Filename("/home/devuser/solveLin/plugins/org.solvelin.scripting.app.mainplugin/2.4.0/scripts/addons/SelectTableDuplicates/actions.py")
public class actions$py extends PyFunctionTable implements PyRunnable {
    /**
     * Single instance used as the function table; every PyCode built in the constructor points
     * back to it, so a second construction overwrites it for all.
     */
    static actions$py self;
    /**
     * Each static PyCode is filled by the constructor with an index that call_function switches on
     * to reach the matching method; they are null until an instance exists.
     */
    static PyCode f$0;
    static PyCode getWindowOfTable$1;
    static PyCode SelectTableDuplicatesExtension$2;
    static PyCode __init__$3;
    static PyCode canQueryByAction$4;
    static PyCode isEnabled$5;
    static PyCode isVisible$6;
    static PyCode execute$7;
    static PyCode process$8;
    static PyCode selfRegister$9;
    static PyCode main$10;

    /**
     * Module body, run top to bottom, binds each name into the module namespace; the functions
     * created here look up globals only when called, but the class creation below needs
     * ScriptingExtension bound already.
     */
    public PyObject f$0(PyFrame frame, ThreadState threadState) {
        frame.setline(3);
        frame.setlocal("solvelin", imp.importOne("solvelin", frame, -1));
        frame.setline(5);
        // The thread module is what execute uses to start the background work.
        frame.setlocal("thread", imp.importOne("thread", frame, -1));
        frame.setline(7);
        String[] fromlist0 = {"currentView"};
        frame.setlocal("currentView", imp.importFrom("solvelin", fromlist0, frame, -1)[0]);
        frame.setline(8);
        String[] fromlist1 = {"getResource"};
        frame.setlocal("getResource", imp.importFrom("solvelin", fromlist1, frame, -1)[0]);
        frame.setline(10);
        String[] fromlist2 = {"File"};
        frame.setlocal("File", imp.importFrom("java.io", fromlist2, frame, -1)[0]);
        frame.setline(11);
        String[] fromlist3 = {"ApplicationLocator"};
        frame.setlocal("ApplicationLocator", imp.importFrom("org.solvelin.app", fromlist3, frame, -1)[0]);
        frame.setline(12);
        String[] fromlist4 = {"ScriptingExtension"};
        frame.setlocal("ScriptingExtension",
                imp.importFrom("org.solvelin.scripting.app.extension", fromlist4, frame, -1)[0]);
        frame.setline(13);
        String[] fromlist5 = {"ToolsLocator"};
        frame.setlocal("ToolsLocator", imp.importFrom("org.solvelin.tools", fromlist5, frame, -1)[0]);
        frame.setline(14);
        String[] fromlist6 = {"ToolsSwingLocator"};
        frame.setlocal("ToolsSwingLocator", imp.importFrom("org.solvelin.tools.swing.api", fromlist6, frame, -1)[0]);
        frame.setline(16);
        String[] fromlist7 = {"PluginsLocator"};
        frame.setlocal("PluginsLocator", imp.importFrom("org.solvelin.andami", fromlist7, frame, -1)[0]);
        frame.setline(17);
        String[] fromlist8 = {"TableManager"};
        frame.setlocal("TableManager",
                imp.importFrom("org.solvelin.app.project.documents.table", fromlist8, frame, -1)[0]);
        frame.setline(19);
        String[] fromlist9 = {"currentTable"};
        frame.setlocal("currentTable", imp.importFrom("solvelin", fromlist9, frame, -1)[0]);
        frame.setline(21);
        String[] fromlist10 = {"selectDuplicates"};
        // selectDuplicates does the actual row selection; it is called only from process with a
        // feature store and a column name.
        frame.setlocal("selectDuplicates", imp.importFrom("selectduplicates", fromlist10, frame, -1)[0]);
        frame.setline(23);
        // Functions get no default values (Py.EmptyObjects) and no closure, so globals such as
        // ApplicationLocator and TableManager are resolved at call time from the module globals.
        frame.setlocal("getWindowOfTable", new PyFunction(frame.f_globals, Py.EmptyObjects, getWindowOfTable$1, (PyObject) null));
        frame.setline(30);
        // getname fails with a NameError if ScriptingExtension were not imported above, which is
        // why this follows the imports.
        PyObject[] bases = new PyObject[]{frame.getname("ScriptingExtension")};
        frame.setlocal("SelectTableDuplicatesExtension",
                Py.makeClass("SelectTableDuplicatesExtension", bases, SelectTableDuplicatesExtension$2));
        frame.setline(67);
        frame.setlocal("selfRegister", new PyFunction(frame.f_globals, Py.EmptyObjects, selfRegister$9, (PyObject) null));
        frame.setline(106);
        frame.setlocal("main", new PyFunction(frame.f_globals, Py.EmptyObjects, main$10, (PyObject) null));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Local 0 is the table passed in; the chain of application manager, project manager and table
     * document manager ends in getMainWindow, whose result the callers use as the table panel
     * holding the column selection.
     */
    public PyObject getWindowOfTable$1(PyFrame frame, ThreadState threadState) {
        frame.setline(24);
        frame.setlocal(1, frame.getglobal("ApplicationLocator").__getattr__("getManager").__call__(threadState));
        frame.setline(25);
        frame.setlocal(2, frame.getlocal(1).__getattr__("getProjectManager").__call__(threadState));
        frame.setline(26);
        // TableManager.TYPENAME selects the document manager for table documents rather than any
        // other document type.
        frame.setlocal(3,
                frame.getlocal(2).__getattr__("getDocumentManager")
                .__call__(threadState, frame.getglobal("TableManager").__getattr__("TYPENAME")));
        frame.setline(27);
        PyObject result = frame.getlocal(3).__getattr__("getMainWindow")
                .__call__(threadState, frame.getlocal(0), frame.getglobal("None"));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Class body: the methods bound here form the namespace returned to Py.makeClass, and in each
     * one local 0 is the instance.
     */
    public PyObject SelectTableDuplicatesExtension$2(PyFrame frame, ThreadState threadState) {
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(31);
        frame.setlocal("__init__", new PyFunction(frame.f_globals, Py.EmptyObjects, __init__$3, (PyObject) null));
        frame.setline(34);
        frame.setlocal("canQueryByAction",
                new PyFunction(frame.f_globals, Py.EmptyObjects, canQueryByAction$4, (PyObject) null));
        frame.setline(37);
        frame.setlocal("isEnabled", new PyFunction(frame.f_globals, Py.EmptyObjects, isEnabled$5, (PyObject) null));
        frame.setline(47);
        frame.setlocal("isVisible", new PyFunction(frame.f_globals, Py.EmptyObjects, isVisible$6, (PyObject) null));
        frame.setline(51);
        frame.setlocal("execute", new PyFunction(frame.f_globals, Py.EmptyObjects, execute$7, (PyObject) null));
        frame.setline(63);
        frame.setlocal("process", new PyFunction(frame.f_globals, Py.EmptyObjects, process$8, (PyObject) null));
        return frame.getf_locals();
    }

    /**
     * Starts the flag at False so isEnabled can allow the action until execute begins work.
     */
    public PyObject __init__$3(PyFrame frame, ThreadState threadState) {
        frame.setline(32);
        // Name-mangled form of the private attribute "__inprocess"
        frame.getlocal(0).__setattr__("_SelectTableDuplicatesExtension__inprocess", frame.getglobal("False"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Returns True unconditionally, with no check of the action or the current table.
     */
    public PyObject canQueryByAction$4(PyFrame frame, ThreadState threadState) {
        frame.setline(35);
        PyObject result = frame.getglobal("True");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Returns False while background work runs; otherwise True only when the current table's
     * window has exactly one selected column. Local 1, the action, is not read.
     */
    public PyObject isEnabled$5(PyFrame frame, ThreadState threadState) {
        frame.setline(38);
        if (frame.getlocal(0).__getattr__("_SelectTableDuplicatesExtension__inprocess").__nonzero__()) {
            frame.setline(39);
            PyObject result = frame.getglobal("False");
            frame.f_lasti = -1;
            return result;
        }
        frame.setline(40);
        frame.setlocal(2, frame.getglobal("currentTable").__call__(threadState));
        frame.setline(41);
        frame.setlocal(3, frame.getglobal("getWindowOfTable").__call__(threadState, frame.getlocal(2)));
        frame.setline(42);
        frame.setlocal(4, frame.getlocal(3).__getattr__("getSelectedColumnsDescriptors").__call__(threadState));
        frame.setline(43);
        // Exactly one selected column is required
        PyObject test = frame.getlocal(4)._eq(frame.getglobal("None"));
        // These nested tests reproduce Python's short-circuit or: test ends as the first true
        // comparison or the last false one. For example, two selected columns give None-test
        // False, len<1 False, len>1 True, so the method returns False.
        if (!test.__nonzero__()) {
            test = frame.getglobal("len").__call__(threadState, frame.getlocal(4))._lt(Py.newInteger(1));
            if (!test.__nonzero__()) {
                test = frame.getglobal("len").__call__(threadState, frame.getlocal(4))._gt(Py.newInteger(1));
            }
        }
        if (test.__nonzero__()) {
            frame.setline(44);
            PyObject result = frame.getglobal("False");
            frame.f_lasti = -1;
            return result;
        }
        frame.setline(45);
        PyObject result = frame.getglobal("True");
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Visible whenever currentTable returns something not equal to None; the column check is left
     * to isEnabled, so the action can be shown yet disabled.
     */
    public PyObject isVisible$6(PyFrame frame, ThreadState threadState) {
        frame.setline(48);
        frame.setlocal(2, frame.getglobal("currentTable").__call__(threadState));
        frame.setline(49);
        PyObject result = frame.getlocal(2)._ne(frame.getglobal("None"));
        frame.f_lasti = -1;
        return result;
    }

    /**
     * Lowercasing actionCommand makes the comparison case-insensitive; extra positional arguments
     * are collected into args and not read. Any other command falls through and returns None
     * without effect.
     */
    public PyObject execute$7(PyFrame frame, ThreadState threadState) {
        frame.setline(52);
        frame.setlocal(1, frame.getlocal(1).__getattr__("lower").__call__(threadState));
        frame.setline(53);
        PyObject test = frame.getlocal(1)._eq(PyString.fromInterned("selection-table-select-duplicatesnofirst"));
        if (test.__nonzero__()) {
            frame.setline(54);
            frame.setlocal(3, frame.getglobal("currentTable").__call__(threadState));
            frame.setline(55);
            frame.setlocal(4, frame.getglobal("getWindowOfTable").__call__(threadState, frame.getlocal(3)));
            frame.setline(56);
            frame.setlocal(5, frame.getlocal(4).__getattr__("getSelectedColumnsDescriptors").__call__(threadState));
            frame.setline(57);
            // Repeats isEnabled's one-column check; on failure it returns before the flag is set,
            // so a rejected call leaves the action enabled.
            PyObject columnsTest = frame.getlocal(5)._eq(frame.getglobal("None"));
            if (!columnsTest.__nonzero__()) {
                columnsTest = frame.getglobal("len").__call__(threadState, frame.getlocal(5))._lt(Py.newInteger(1));
                if (!columnsTest.__nonzero__()) {
                    columnsTest = frame.getglobal("len").__call__(threadState, frame.getlocal(5))
                            ._gt(Py.newInteger(1));
                }
            }
            if (columnsTest.__nonzero__()) {
                frame.setline(58);
                frame.f_lasti = -1;
                return Py.None;
            }
            frame.setline(59);
            // The column name comes from a second call to getSelectedColumnsDescriptors rather
            // than the checked local; index 0 is the only element when the check passed.
            frame.setlocal(6,
                    frame.getlocal(4).__getattr__("getSelectedColumnsDescriptors").__call__(threadState)
                    .__getitem__(Py.newInteger(0)).__getattr__("getName").__call__(threadState));
            frame.setline(60);
            // The flag is set before the thread starts, so isEnabled reports False from here until
            // process's finally block clears it.
            frame.getlocal(0).__setattr__("_SelectTableDuplicatesExtension__inprocess", frame.getglobal("True"));
            // start_new_thread receives the bound process method and a tuple of the table's
            // feature store and the column name, which become process's store and columnName;
            // execute returns at once without waiting for the work.
            frame.setline(61);
            // Run the selection in a background thread
            frame.getglobal("thread").__getattr__("start_new_thread")
                    .__call__(threadState, frame.getlocal(0).__getattr__("process"),
                    new PyTuple(new PyObject[]{frame.getlocal(3).__getattr__("getFeatureStore").__call__(threadState),
                    frame.getlocal(6)}));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Runs on the background thread. Clearing the flag once selectDuplicates returns or raises
     * enables the action again.
     */
    public PyObject process$8(PyFrame frame, ThreadState threadState) {
        // Because the flag is reset in finally, an exception from selectDuplicates still
        // re-enables the action, while the exception itself still leaves process.
        try {
            frame.setline(64);
            // Arguments are passed in the same order as execute's tuple: store first, then
            // columnName.
            frame.getglobal("selectDuplicates").__call__(threadState, frame.getlocal(1), frame.getlocal(2));
        } finally {
            frame.setline(65);
            frame.getlocal(0).__setattr__("_SelectTableDuplicatesExtension__inprocess", frame.getglobal("False"));
        }
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds the action's identifiers, creates one extension instance, registers the icon, creates
     * and registers the action, and places it in a menu and a toolbar before refreshing them.
     */
    public PyObject selfRegister$9(PyFrame frame, ThreadState threadState) {
        frame.setline(68);
        frame.setlocal(0, frame.getglobal("ToolsLocator").__getattr__("getI18nManager").__call__(threadState));
        frame.setline(69);
        frame.setlocal(1, PyString.fromInterned("SelectTableDuplicates"));
        frame.setline(70);
        // This id is already lowercase, so it matches execute's comparison after lower(); changing
        // it here requires changing the string in execute too.
        frame.setlocal(2, PyString.fromInterned("selection-table-select-duplicatesnofirst"));
        frame.setline(71);
        // tooltip_key holds the translation result, not a key, and the createAction call below
        // translates it once more.
        frame.setlocal(3,
                frame.getlocal(0).__getattr__("getTranslation")
                .__call__(threadState, PyString.fromInterned("_Select_all_duplicates_except_the_first")));
        frame.setline(72);
        frame.setlocal(4,
                PyString.fromInterned("Selection/_Select_table_duplicates/_Select_all_duplicates_except_the_first"));
        frame.setline(74);
        frame.setlocal(5, frame.getglobal("SelectTableDuplicatesExtension").__call__(threadState));
        frame.setline(76);
        frame.setlocal(6, frame.getglobal("ApplicationLocator").__getattr__("getManager").__call__(threadState));
        frame.setline(77);
        frame.setlocal(7, frame.getglobal("PluginsLocator").__getattr__("getActionInfoManager").__call__(threadState));
        frame.setline(78);
        frame.setlocal(8,
                frame.getglobal("ToolsSwingLocator").__getattr__("getIconThemeManager").__call__(threadState)
                .__getattr__("getCurrent").__call__(threadState));
        frame.setline(82);
        // Icon location is getResource(__file__, "images", actionName + ".png"), i.e.
        // selection-table-select-duplicatesnofirst.png under an images folder resolved from this
        // script's path, turned into a File and then into a URL via toURI.
        frame.setlocal(9,
                frame.getglobal("File")
                .__call__(threadState,
                frame.getglobal("getResource")
                .__call__(threadState, frame.getglobal("__file__"), PyString.fromInterned("images"),
                frame.getlocal(2)._add(PyString.fromInterned(".png")))).__getattr__("toURI").__call__(threadState)
                .__getattr__("toURL").__call__(threadState));
        frame.setline(84);
        frame.setlocal(8,
                frame.getglobal("ToolsSwingLocator").__getattr__("getIconThemeManager").__call__(threadState)
                .__getattr__("getCurrent").__call__(threadState));
        frame.setline(85);
        PyObject registerDefault = frame.getlocal(8).__getattr__("registerDefault");
        PyObject[] iconArgs = new PyObject[5];
        // The icon is registered under group "scripting." plus moduleId, giving
        // "scripting.SelectTableDuplicates", with kind "action", name actionName, None in the
        // fourth slot, and the icon URL last.
        iconArgs[0] = PyString.fromInterned("scripting.")._add(frame.getlocal(1));
        iconArgs[1] = PyString.fromInterned("action");
        iconArgs[2] = frame.getlocal(2);
        iconArgs[3] = frame.getglobal("None");
        iconArgs[4] = frame.getlocal(9);
        registerDefault.__call__(threadState, iconArgs);
        frame.setline(87);
        // createAction receives the extension instance, actionName in three positions, the
        // translated label, None, a fixed integer, and the label translated again.
        PyObject createAction = frame.getlocal(7).__getattr__("createAction");
        PyObject[] actionArgs = new PyObject[8];
        actionArgs[0] = frame.getlocal(5);
        actionArgs[1] = frame.getlocal(2);
        actionArgs[2] = frame.getlocal(3);
        actionArgs[3] = frame.getlocal(2);
        actionArgs[4] = frame.getlocal(2);
        actionArgs[5] = frame.getglobal("None");
        actionArgs[6] = Py.newInteger(300450200);
        actionArgs[7] = frame.getlocal(0).__getattr__("getTranslation").__call__(threadState, frame.getlocal(3));
        frame.setlocal(10, createAction.__call__(threadState, actionArgs));
        frame.setline(97);
        // The action local is replaced by what registerAction returns, and that returned object is
        // the one given to addMenu and addTool.
        frame.setlocal(10, frame.getlocal(7).__getattr__("registerAction").__call__(threadState, frame.getlocal(10)));
        frame.setline(100);
        // menu_entry is a slash-separated menu path whose last element names this action's entry.
        frame.getlocal(6).__getattr__("addMenu").__call__(threadState, frame.getlocal(10), frame.getlocal(4));
        frame.setline(103);
        // Adds the action to the main frame's toolbar with the strings "selection" and
        // "selection-table-duplicates".
        frame.getlocal(6).__getattr__("getMainFrame").__call__(threadState).__getattr__("addTool")
                .__call__(threadState, frame.getlocal(10), PyString.fromInterned("selection"),
                PyString.fromInterned("selection-table-duplicates"));
        frame.setline(104);
        // Refreshing makes the newly added menu entry and tool appear.
        frame.getlocal(6).__getattr__("refreshMenusAndToolBars").__call__(threadState);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * The collected arguments are ignored; main only calls selfRegister.
     */
    public PyObject main$10(PyFrame frame, ThreadState threadState) {
        frame.setline(107);
        frame.getglobal("selfRegister").__call__(threadState);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds one PyCode per function with its local variable names, argument count, starting
     * position, varargs flag and the index call_function dispatches on; getWindowOfTable, for
     * example, has one argument and index 1.
     */
    public actions$py(String filename) {
        self = this;
        String[] names = new String[0];
        f$0 = Py.newCode(0, names, filename, "<module>", 0, false, false, self, 0, null, null, 0, 4096);
        names = new String[]{"self", "application", "projectManager", "tableManager"};
        getWindowOfTable$1 = Py.newCode(1, names, filename, "getWindowOfTable", 23, false, false, self, 1, null, null, 0, 4097);
        names = new String[0];
        SelectTableDuplicatesExtension$2 = Py.newCode(0, names, filename, "SelectTableDuplicatesExtension", 30, false, false, self, 2, null, null, 0, 4096);
        names = new String[]{"self"};
        __init__$3 = Py.newCode(1, names, filename, "__init__", 31, false, false, self, 3, null, null, 0, 4097);
        names = new String[]{"self"};
        canQueryByAction$4 = Py.newCode(1, names, filename, "canQueryByAction", 34, false, false, self, 4, null, null, 0, 4097);
        names = new String[]{"self", "action", "table", "tablePanel", "columns"};
        isEnabled$5 = Py.newCode(2, names, filename, "isEnabled", 37, false, false, self, 5, null, null, 0, 4097);
        names = new String[]{"self", "action", "table"};
        isVisible$6 = Py.newCode(2, names, filename, "isVisible", 47, false, false, self, 6, null, null, 0, 4097);
        names = new String[]{"self", "actionCommand", "args", "table", "tablePanel", "columns", "columnName"};
        execute$7 = Py.newCode(3, names, filename, "execute", 51, true, false, self, 7, null, null, 0, 4097);
        names = new String[]{"self", "store", "columnName"};
        process$8 = Py.newCode(3, names, filename, "process", 63, false, false, self, 8, null, null, 0, 4097);
        names = new String[]{"i18n", "moduleId", "actionName", "tooltip_key", "menu_entry", "extension",
                "application", "actionManager", "iconTheme", "icon", "action"};
        selfRegister$9 = Py.newCode(0, names, filename, "selfRegister", 67, false, false, self, 9, null, null, 0, 4097);
        names = new String[]{"args"};
        main$10 = Py.newCode(1, names, filename, "main", 106, true, false, self, 10, null, null, 0, 4097);
    }

    /**
     * Returns the module-body code object, so running it defines names without calling
     * selfRegister.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body as a program; the module body never calls its own main function, so
     * nothing is registered by this path.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new actions$py("actions$py").getMain()), args);
    }

    /**
     * Supplies a bootstrap that builds this class through its String constructor by reflection.
     */
    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(actions$py.class);
    }

    /**
     * Maps the index stored in each PyCode to its method; an unknown index yields Java null rather
     * than a Python object.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState ts) {
        switch(index) {
            case 0:
                return f$0(frame, ts);
            case 1:
                return getWindowOfTable$1(frame, ts);
            case 2:
                return SelectTableDuplicatesExtension$2(frame, ts);
            case 3:
                return __init__$3(frame, ts);
            case 4:
                return canQueryByAction$4(frame, ts);
            case 5:
                return isEnabled$5(frame, ts);
            case 6:
                return isVisible$6(frame, ts);
            case 7:
                return execute$7(frame, ts);
            case 8:
                return process$8(frame, ts);
            case 9:
                return selfRegister$9(frame, ts);
            case 10:
                return main$10(frame, ts);
            default:
                return null;
        }
    }
}
