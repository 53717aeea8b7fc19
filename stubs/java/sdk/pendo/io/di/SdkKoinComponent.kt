// Stand-in for the Pendo SDK's dependency-injection component (Koin).
package sdk.pendo.io.di

import org.koin.core.component.KoinComponent

interface SdkKoinComponent : KoinComponent
