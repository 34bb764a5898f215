/*
 * Delays clause registration so that a select chooses among ready clauses in a random order
 * instead of declaration order. Each invoke overload only records its clause as ClauseData.
 * doSelect then shuffles the list, registers every entry and empties the list before it hands off
 * to SelectImplementation.doSelect.
 */
package kotlinx.coroutines.selects

import kotlin.coroutines.CoroutineContext

internal open class UnbiasedSelectImplementation<R>(context: CoroutineContext) : SelectImplementation<R>(context) {
    // Temporary storage for the clauses registration.
    private val clausesToRegister = ArrayList<ClauseData>()

    /**
     * Shuffles the clauses and registers them.
     */
    private fun shuffleAndRegisterClauses() {
        try {
            clausesToRegister.shuffle()
            clausesToRegister.forEach { it.register() }
        } finally {
            // This runs even if a register call throws, so no recorded clause carries over into a
            // later use of this object.
            clausesToRegister.clear()
        }
    }

    override operator fun invoke(
        clause: SelectClause0,
        block: suspend () -> R
    ) {
        // SelectClause0 takes no parameter, so the PARAM_CLAUSE_0 marker is stored as its payload.
        clausesToRegister.add(ClauseData(
            clauseObject = clause.clauseObject,
            regFunc = clause.regFunc,
            processResFunc = clause.processResFunc,
            onCancellationConstructor = clause.onCancellationConstructor,
            payload = PARAM_CLAUSE_0,
            block = block
        ))
    }

    override operator fun <Q> invoke(
        clause: SelectClause1<Q>,
        block: suspend (Q) -> R
    ) {
        // SelectClause1 takes no parameter, so its payload is null.
        clausesToRegister.add(ClauseData(
            clauseObject = clause.clauseObject,
            regFunc = clause.regFunc,
            processResFunc = clause.processResFunc,
            onCancellationConstructor = clause.onCancellationConstructor,
            payload = null,
            block = block
        ))
    }

    override operator fun <P, Q> invoke(
        clause: SelectClause2<P, Q>,
        param: P,
        block: suspend (Q) -> R
    ) {
        clausesToRegister.add(ClauseData(
            clauseObject = clause.clauseObject,
            regFunc = clause.regFunc,
            processResFunc = clause.processResFunc,
            onCancellationConstructor = clause.onCancellationConstructor,
            payload = param,
            block = block
        ))
    }

    /**
     * Shuffles the clauses and registers them before the select tries to complete.
     */
    override suspend fun doSelect(): R {
        // The clauses must be registered here, before super.doSelect runs, because the overloads
        // above never register them themselves.
        shuffleAndRegisterClauses()
        return super.doSelect()
    }
}
