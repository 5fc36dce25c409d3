package app.prefs

/**
 * Matched by identity in MigrationNeededCheck, so a new empty set won't match.
 */
class SharedEmptySet {
    companion object {
        // 같은 인스턴스가 전달되면 항상 이관을 실행하게 하는 표식 집합
        @JvmField
        val emptySet: LinkedHashSet<String> = linkedSetOf()
    }
}
