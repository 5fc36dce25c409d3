package app.di

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

internal object FeatureModuleHolder {
    /**
     * Every entry is a factory, so each get builds a fresh instance, and API proxies are recreated
     * from Retrofit on every lookup. LegacyApi is declared once (LocationServiceDefinition): Profile-
     * and ApiServiceDefinition build the same type, and Koin 2 refuses a second definition at start. Retrofit is not declared here, so another loaded module must
     * supply it.
     */
    private val featureModuleDefinition: ModuleDeclaration = {
        factory(definition = LocationServiceDefinition)
        factory(definition = LoginServiceDefinition)
        factory(definition = ReportServiceDefinition)
        factory(definition = OrderApiServiceDefinition)
        factory(definition = ContentDetailApiDefinition)
        factory(definition = WithdrawApiDefinition)
        factory(definition = FeatureApiDefinition)
        factory(definition = InsuranceApiDefinition)
        factory(definition = PhotoApiDefinition)
        factory(definition = DailyStatisticsApiDefinition)
        factory(definition = ChatTargetApiDefinition)
        factory(definition = LegacyObjectApiDefinition)
        factory(definition = ReportRepositoryDefinition)
        factory(definition = KoshaServiceDefinition)
        factory(definition = AuthServiceDefinition)
        factory(definition = PointMovementApiDefinition)
        factory(definition = UnpaidMoneyApiDefinition)
        factory(definition = NoticeApiDefinition)
    }

    val featureModule: Module = module(moduleDeclaration = featureModuleDefinition)
}

val FeatureModule: Module = FeatureModuleHolder.featureModule
