/*
 * An extractor with no members of its own, usable wherever a MediaExtractor is expected.
 */
package app.packet

import app.extractor.MediaExtractor

class PacketExtractor : MediaExtractor
