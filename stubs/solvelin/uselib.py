# Stand-in for the host's `solvelin.uselib`: here every plugin's classes are on the class path
# already, so using a plugin only records its name.
usedPlugins = []


def use_plugin(pluginName):
    """Makes the classes of the host's plugin importable."""
    usedPlugins.append(pluginName)
