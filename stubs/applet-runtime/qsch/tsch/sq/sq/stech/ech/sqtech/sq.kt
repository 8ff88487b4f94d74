// Stand-in for the renamed Stetho-style JsonProperty mark: a field the ObjectMapper (ech.sq) writes.
package qsch.tsch.sq.sq.stech.ech.sqtech

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class sq
