// Stand-in for the renamed Stetho-style ChromeDevtoolsDomain mark: a devtools domain that answers methods.
package qsch.tsch.sq.sq.stech.sqch.tsch

interface sq
