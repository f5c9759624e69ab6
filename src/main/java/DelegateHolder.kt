/**
 * Wraps one Delegate; callers can build instances only through Companion.create.
 */
class DelegateHolder private constructor(val delegate: Delegate) {

    companion object Companion {
        fun create(delegate: Delegate): DelegateHolder = DelegateHolder(delegate)
    }
}
