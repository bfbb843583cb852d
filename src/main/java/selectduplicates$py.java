/*
 * Defines a Python module, run through the Jython runtime, that selects every feature of a store
 * whose value in a given attribute has already appeared earlier in iteration order. The
 * constructor registers the module body and two functions as PyCode objects, each with an index,
 * and call_function maps those indices back to the Java method bodies. Running the module body
 * imports dependencies and binds selectDuplicates and main as module names. The main function
 * takes the current table's feature store and hands it to selectDuplicates. That function records
 * seen values in a temporary MVStore map and applies the resulting selection.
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
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(37)
@MTime(1527747481000L)
@Filename("/home/devuser/solveLin/plugins/org.solvelin.scripting.app.mainplugin/2.4.0/scripts/addons/SelectTableDuplicates/selectduplicates.py")
public class selectduplicates$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by the constructor; it is the function table that every PyCode below dispatches back
     * into.
     */
    static selectduplicates$py instance;
    static PyCode moduleCode;
    static PyCode selectDuplicatesCode;
    static PyCode mainCode;

    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(3);
        frame.setlocal("solvelin", imp.importOne("solvelin", frame, -1));
        frame.setline(5);
        String[] names = new String[1];
        names[0] = "use_plugin";
        frame.setlocal("use_plugin", imp.importFrom("solvelin.uselib", names, frame, -1)[0]);
        frame.setline(7);
        // This call is made before the org.h2.mvstore import below, so any classes it makes
        // available are in place when MVStore is resolved.
        frame.getname("use_plugin").__call__(state, PyString.fromInterned("org.solvelin.h2spatial.app.mainplugin"));
        frame.setline(9);
        frame.setlocal("os", imp.importOne("os", frame, -1));
        frame.setline(11);
        String[] names1 = new String[1];
        names1[0] = "MVStore";
        frame.setlocal("MVStore", imp.importFrom("org.h2.mvstore", names1, frame, -1)[0]);
        frame.setline(12);
        String[] names2 = new String[1];
        names2[0] = "currentTable";
        frame.setlocal("currentTable", imp.importFrom("solvelin", names2, frame, -1)[0]);
        frame.setline(13);
        String[] names3 = new String[1];
        names3[0] = "ToolsLocator";
        frame.setlocal("ToolsLocator", imp.importFrom("org.solvelin.tools", names3, frame, -1)[0]);
        frame.setline(15);
        // Only creates the function objects with no default arguments; their bodies run later,
        // when called by name.
        frame.setlocal("selectDuplicates", new PyFunction(frame.f_globals, Py.EmptyObjects, selectDuplicatesCode, (PyObject) null));
        frame.setline(47);
        frame.setlocal("main", new PyFunction(frame.f_globals, Py.EmptyObjects, mainCode, (PyObject) null));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Local slots follow the varNames order in the constructor: 0 store, 1 attrName, 2 mvstore, 3
     * tempFile, 4 status, 5 foldersManager, 6 dup, 7 selection, 8 n, 9 f, 10 value.
     */
    public PyObject selectDuplicates$1(PyFrame frame, ThreadState state) {
        try {
            frame.setline(16);
            // mvstore and tempFile start as None so that cleanup can tell whether each was
            // actually created before a failure.
            frame.setlocal(2, frame.getglobal("None"));
            frame.setline(17);
            frame.setlocal(3, frame.getglobal("None"));
            frame.setline(18);
            frame.setlocal(4,
                            frame.getglobal("ToolsLocator").__getattr__("getTaskStatusManager").__call__(state).__getattr__("createDefaultSimpleTaskStatus").__call__(state, PyString.fromInterned("SelectDuplicates")));
            frame.setline(19);
            frame.getlocal(4).__getattr__("add").__call__(state);
            frame.setline(20);
            frame.getlocal(4).__getattr__("setAutoremove").__call__(state, frame.getglobal("True"));
            try {
                frame.setline(22);
                frame.setlocal(5, frame.getglobal("ToolsLocator").__getattr__("getFoldersManager").__call__(state));
                frame.setline(23);
                frame.setlocal(3, frame.getlocal(5).__getattr__("getUniqueTemporaryFile").__call__(state, PyString
                                .fromInterned("selecttabledup")));
                frame.setline(24);
                // The map store is backed by the temporary file's absolute path rather than kept
                // in memory.
                frame.setlocal(2, frame.getglobal("MVStore").__getattr__("Builder").__call__(state).__getattr__("fileName")
                                .__call__(state, frame.getlocal(3).__getattr__("getAbsolutePath").__call__(state)).__getattr__("open").__call__(state));
                frame.setline(25);
                frame.setlocal(6, frame.getlocal(2).__getattr__("openMap").__call__(state, PyString.fromInterned("dup")));
                frame.setline(26);
                // Clearing guarantees the map holds only values from this run, so an entry can
                // only come from a feature visited earlier.
                frame.getlocal(6).__getattr__("clear").__call__(state);
                frame.setline(27);
                frame.setlocal(7, frame.getlocal(0).__getattr__("createFeatureSelection").__call__(state));
                frame.setline(28);
                // The progress range is 0 to the feature count, and n is reported before it is
                // incremented, so the reported values run from 0 to count-1.
                frame.getlocal(4).__getattr__("setRangeOfValues").__call__(state, Py.newInteger(0), frame.getlocal(0).__getattr__("getFeatureCount").__call__(state));
                frame.setline(29);
                frame.setlocal(8, Py.newInteger(0));
                frame.setline(30);
                PyObject iterator = frame.getlocal(0).__iter__();
                while (true) {
                    frame.setline(30);
                    PyObject f = iterator.__iternext__();
                    // Jython signals the end of iteration with null rather than an exception.
                    if (f == null) {
                        break;
                    }

                    frame.setlocal(9, f);
                    frame.setline(31);
                    frame.getlocal(4).__getattr__("setCurValue").__call__(state, frame.getlocal(8));
                    frame.setline(32);
                    // Reads the attribute named by attrName; that value becomes the key in the dup
                    // map.
                    frame.setlocal(10, frame.getlocal(9).__getattr__("get").__call__(state, frame.getlocal(1)));
                    frame.setline(33);
                    // A value already seen marks the feature as a duplicate
                    if (frame.getlocal(6).__getattr__("has_key").__call__(state, frame.getlocal(10)).__nonzero__()) {
                        frame.setline(34);
                        frame.getlocal(7).__getattr__("select").__call__(state, frame.getlocal(9));
                    } else {
                        frame.setline(36);
                        PyObject trueValue = frame.getglobal("True");
                        // The first occurrence is only recorded and never selected. For values A,
                        // B, A, only the third feature is selected.
                        frame.getlocal(6).__setitem__(frame.getlocal(10), trueValue);
                    }
                    frame.setline(37);
                    frame.setlocal(8, frame.getlocal(8)._iadd(Py.newInteger(1)));
                }

                frame.setline(38);
                // Reached only if the loop completes, so a failure part way through leaves the
                // store's selection unchanged.
                frame.getlocal(0).__getattr__("setSelection").__call__(state, frame.getlocal(7));
            } catch (Throwable e) {
                // Cleanup on failure, then propagate the error
                Py.addTraceback(e, frame);
                frame.setline(41);
                frame.getlocal(4).__getattr__("terminate").__call__(state);
                frame.setline(42);
                // The same cleanup appears on the success path below; change both copies together.
                PyObject storeOpened = frame.getlocal(2)._ne(frame.getglobal("None"));
                if (storeOpened.__nonzero__()) {
                    frame.setline(43);
                    frame.getlocal(2).__getattr__("close").__call__(state);
                }

                frame.setline(44);
                PyObject tempFileCreated = frame.getlocal(3)._ne(frame.getglobal("None"));
                if (tempFileCreated.__nonzero__()) {
                    frame.setline(45);
                    frame.getglobal("os").__getattr__("remove").__call__(state, frame.getlocal(3).__getattr__("getAbsolutePath").__call__(state));
                }
                // The original error is rethrown after the status is terminated and the store and
                // file are released.
                throw e;
            }

            // Normal-path cleanup: the status task is terminated, the store is closed, and the
            // temporary file is deleted whenever the steps above ran without error.
            frame.setline(41);
            frame.getlocal(4).__getattr__("terminate").__call__(state);
            frame.setline(42);
            PyObject storeOpened = frame.getlocal(2)._ne(frame.getglobal("None"));
            if (storeOpened.__nonzero__()) {
                frame.setline(43);
                frame.getlocal(2).__getattr__("close").__call__(state);
            }

            frame.setline(44);
            PyObject tempFileCreated = frame.getlocal(3)._ne(frame.getglobal("None"));
            if (tempFileCreated.__nonzero__()) {
                frame.setline(45);
                frame.getglobal("os").__getattr__("remove").__call__(state, frame.getlocal(3).__getattr__("getAbsolutePath").__call__(state));
            }
            frame.f_lasti = -1;
            return Py.None;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrow$ because this method declares
            // no exceptions.
            throw rethrow$(undeclared);
        }
    }

    public PyObject main$2(PyFrame frame, ThreadState state) {
        frame.setline(48);
        // The table is fetched when main runs, not when the module loads.
        frame.setlocal(1, frame.getglobal("currentTable").__call__(state));
        frame.setline(50);
        // The attribute name is fixed, so duplicates are always judged on the CALLE_TEXT field of
        // the current table's store.
        frame.getglobal("selectDuplicates").__call__(state, frame.getlocal(1).__getattr__("getFeatureStore").__call__(state), PyString
                        .fromInterned("CALLE_TEXT"));
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds the three PyCode objects; the integer passed after instance in each newCode call is
     * the index that call_function switches on.
     */
    public selectduplicates$py(String filename) {
        instance = this;

        moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, instance, 0, null, null, 0, 4096);

        String[] varNames = new String[11];
        varNames[0] = "store";
        varNames[1] = "attrName";
        varNames[2] = "mvstore";
        varNames[3] = "tempFile";
        varNames[4] = "status";
        varNames[5] = "foldersManager";
        varNames[6] = "dup";
        varNames[7] = "selection";
        varNames[8] = "n";
        varNames[9] = "f";
        varNames[10] = "value";
        // selectDuplicates takes two positional arguments, store and attrName, which fill local
        // slots 0 and 1; the remaining nine names are locals.
        selectDuplicatesCode = Py.newCode(2, varNames, filename, "selectDuplicates", 15, false, false, instance, 1, null, null, 0, 4097);

        String[] mainVarNames = new String[2];
        mainVarNames[0] = "args";
        mainVarNames[1] = "table";
        // The varargs flag is true, so every positional argument is collected into args; the table
        // local fills slot 1.
        mainCode = Py.newCode(1, mainVarNames, filename, "main", 47, true, false, instance, 2, null, null, 0, 4097);
    }

    /**
     * Returns the module-body code, not the main function, so running it executes the imports and
     * function definitions.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        // Runs the module body as the top-level program, with the command-line arguments passed
        // through.
        Py.runMain(CodeLoader.createSimpleBootstrap(new selectduplicates$py("selectduplicates$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // The bootstrap finds the class by reflection and builds it through the constructor that
        // takes a filename.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(selectduplicates$py.class);
    }

    /**
     * Index 0 is the module body, 1 is selectDuplicates and 2 is main, matching the indices given
     * in the constructor; any other index yields null.
     */
    public PyObject call_function(int what, PyFrame frame, ThreadState state) {
        switch (what) {
        case 0:
            return f$0(frame, state);
        case 1:
            return selectDuplicates$1(frame, state);
        case 2:
            return main$2(frame, state);
        default:
            return null;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow$(...),
        // and the method never actually returns.
        throw (T) thrown;
    }
}
