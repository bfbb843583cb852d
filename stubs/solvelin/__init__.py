# Stand-in for the host's scripting library `solvelin`: only what the add-on calls.
import os

from org.solvelin.app import ApplicationLocator
from org.solvelin.app.project.documents.table import TableManager

VIEW_TYPENAME = "project.document.view"


def currentTable():
    """The application's current table document, or None."""
    return ApplicationLocator.getManager().getActiveDocument(TableManager.TYPENAME)


def currentView():
    """The application's current view document, or None."""
    return ApplicationLocator.getManager().getActiveDocument(VIEW_TYPENAME)


def getResource(base, *parts):
    """The path of parts beside the file base."""
    return os.path.join(os.path.dirname(base), *parts)
