/*
 * Describes the reflective type ApiResponse<typeArgument>: the raw type is always ApiResponse,
 * there is one type argument, and there is no owner type.
 */
package app.api.generic

import app.network.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class WrapperParameterizedType(private val typeArgument: Type) : ParameterizedType {
    private val rawType: Type = ApiResponse::class.java
    override fun getActualTypeArguments(): Array<Type> = arrayOf(typeArgument)
    override fun getOwnerType(): Type? = null
    override fun getRawType(): Type = rawType
}
