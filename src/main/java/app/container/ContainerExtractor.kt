/*
 * Declares no members of its own, relying on MediaExtractor's defaults.
 */
package app.container

import app.extractor.MediaExtractor

class ContainerExtractor : MediaExtractor
