# Plays the host's part on the stand-in host in stubs/: loads the add-on as the host does and runs
# it on a CSV table (first line the field names).
#   run.py actions TABLE.csv [COLUMN ...]   register, select the columns, run the menu entry
#   run.py selectduplicates TABLE.csv       run the script on the field CALLE_TEXT
import os
import sys
import time

from java.io import File
from org.solvelin.andami import PluginsLocator
from org.solvelin.app import ApplicationLocator
from org.solvelin.app.project.documents.table import TableDocument, TableManager
from org.solvelin.tools.swing.api import ToolsSwingLocator

ADDON_FOLDER = os.path.join(os.path.dirname(os.path.abspath(__file__)), os.pardir, "target", "classes")


def printSelected(table, fieldName):
    store = table.getFeatureStore()
    for row in store:
        if store.getSelection().isSelected(row):
            print "selected row %d: %s" % (row.getNumber(), row.get(fieldName))


def runActions(application, table, columns):
    import actions
    actions.main()
    for menu in application.getMenus():
        action = menu.getAction()
        print "menu entry: %s (action %s: %s, tip %s, position %d)" % (
            "/".join(menu.getPlace()), action.getName(), action.getText(), action.getTip(), action.getPosition())
        icon = ToolsSwingLocator.getIconThemeManager().getCurrent().get(action.getIconName())
        print "icon: %s in group %s from %s" % (icon.name, icon.group, icon.url)
    for tool in application.getMainFrame().getTools():
        print "tool: %s in toolbar %s, group %s" % ((tool.getAction().getName(),) + tuple(tool.getPlace()))
    application.setCurrentDocument(table)
    tableManager = application.getProjectManager().getDocumentManager(TableManager.TYPENAME)
    tableManager.getMainWindow(table, None).setSelectedColumns(columns)
    application.refreshMenusAndToolBars()
    menu = application.getMenus()[0]
    print "visible: %s, enabled: %s" % (menu.isVisible(), menu.isEnabled())
    if menu.isEnabled():
        menu.getAction().execute()
        deadline = time.time() + 60
        while not menu.getAction().isEnabled() and time.time() < deadline:
            time.sleep(0.05)
        printSelected(table, columns[0])


def main(args):
    sys.path.insert(0, ADDON_FOLDER)
    application = ApplicationLocator.getManager()
    table = TableDocument.open(File(args[1]))
    if args[0] == "actions":
        runActions(application, table, args[2:])
    else:
        application.setCurrentDocument(table)
        import selectduplicates
        selectduplicates.main()
        printSelected(table, "CALLE_TEXT")


main(sys.argv[1:])
