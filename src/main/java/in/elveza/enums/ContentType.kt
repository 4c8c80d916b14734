/*
 * Names the kinds of content: text, video, image, or text with an image.
 */
package `in`.elveza.enums

enum class ContentType{
    Text,
    Video,
    Text_And_Image,
    Image
}
