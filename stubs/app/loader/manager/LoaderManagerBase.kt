// Stand-in for androidx's LoaderManager (renamed here): the base of a loader manager.
package app.loader.manager

abstract class LoaderManagerBase
