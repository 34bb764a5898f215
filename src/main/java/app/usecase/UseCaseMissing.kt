/*
 * Pairs a feature with its required use cases, as a UseCaseDependency.
 */
package app.usecase

import app.feature.Feature

data class UseCaseMissing(
    val requiredUseCases: String,
    val featureRequiring: Feature
) : UseCaseDependency
