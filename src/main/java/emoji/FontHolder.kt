package emoji

/** The emoji font loader as the font config holds it. */
typealias FontHolder = app.emoji.FontMetadataLoader
