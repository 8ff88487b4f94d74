// Stand-in for the renamed Stetho-style JsonRpcResult mark: a devtools result object.
package qsch.tsch.sq.sq.stech.sqch.qech

interface qtech_2
